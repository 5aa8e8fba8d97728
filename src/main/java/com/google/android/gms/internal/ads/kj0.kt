package com.google.android.gms.internal.ads

/**
 * Posted when a feedback message is submitted.
 */
class kj0
