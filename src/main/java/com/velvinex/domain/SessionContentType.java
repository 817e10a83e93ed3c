/*
 * Five constants naming kinds of session content: video, audio, API, VoIP, gaming.
 */
package com.velvinex.domain;

public enum SessionContentType {
    VIDEO,
    AUDIO,
    API,
    VOIP,
    GAMING
}
