/*
 * Declares an empty class with no members or declared supertypes.
 */
package com.tool.common.entity

class UploadEntity
