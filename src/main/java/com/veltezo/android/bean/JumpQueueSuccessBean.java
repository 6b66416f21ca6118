package com.veltezo.android.bean;

/**
 * Item of the jump-queue success list; no screen reads its fields.
 */
public class JumpQueueSuccessBean {
}
