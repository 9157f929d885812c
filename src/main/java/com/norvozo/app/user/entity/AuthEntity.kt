/*
 * Declares an empty class with no members or behaviour.
 */
package com.norvozo.app.user.entity

class AuthEntity
