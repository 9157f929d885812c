/*
 * Declares FollowEntity as a class with no properties or members.
 */
package com.norvozo.module_mine.bean

class FollowEntity()
