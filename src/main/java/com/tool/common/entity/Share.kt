/*
 * Declares an empty class that has no fields, methods or supertypes.
 */
package com.tool.common.entity

class Share
