/*
 * UP means the scroll offset grew during the touch, and DOWN means it shrank.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web;

/**
 * How a touch on the page ended: the page was scrolled up, down, or not at all.
 */
public enum WebPageEvent {
    STOP, UP, DOWN
}
