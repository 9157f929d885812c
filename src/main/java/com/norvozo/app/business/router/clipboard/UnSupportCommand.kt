package com.norvozo.app.business.router.clipboard

/**
 * Marks an activity on which CommandManager does not look for a command in the clipboard.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class UnSupportCommand
