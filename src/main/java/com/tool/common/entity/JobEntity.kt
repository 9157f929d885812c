/*
 * Declares an empty class with no properties or behaviour.
 */
package com.tool.common.entity

class JobEntity
