/*
 * Declares a class with no members.
 */
package com.norvozo.module_community.entity

class OriginDynamicData
