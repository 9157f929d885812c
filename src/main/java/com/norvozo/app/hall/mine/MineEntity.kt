/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.norvozo.app.hall.mine

class MineEntity
