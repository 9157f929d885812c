/*
 * Declares an empty class whose body holds no members at all.
 */
package com.tool.common.entity

class TalentEntity
