/*
 * Declares an empty class with no properties or methods of its own.
 */
package com.tool.common.entity

class SensitiveKeywordEntity
