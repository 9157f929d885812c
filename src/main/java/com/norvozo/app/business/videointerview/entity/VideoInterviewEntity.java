/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.norvozo.app.business.videointerview.entity;

public final class VideoInterviewEntity {
}
