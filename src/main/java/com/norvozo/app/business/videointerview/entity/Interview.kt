/*
 * Declares an empty Interview class that has no members or behavior.
 */
package com.norvozo.app.business.videointerview.entity

class Interview
