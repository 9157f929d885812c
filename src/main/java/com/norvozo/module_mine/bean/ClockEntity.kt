/*
 * Empty class with no fields or methods.
 */
package com.norvozo.module_mine.bean

class ClockEntity {
}
