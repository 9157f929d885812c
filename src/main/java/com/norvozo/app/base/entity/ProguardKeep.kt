/*
 * Empty marker interface that CommonHead implements; it declares no members.
 */
package com.norvozo.app.base.entity

interface ProguardKeep
