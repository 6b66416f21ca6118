/*
 * Subclass with no payload of its own; ShareHelper attaches no text or media for it.
 */
package com.veltezo.android.sdk.share;

public class TextShareContent extends ShareContent {
}
