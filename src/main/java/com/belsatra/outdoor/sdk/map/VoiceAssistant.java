package com.belsatra.outdoor.sdk.map;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * This class handles all Voice Assistance
 */
public class VoiceAssistant {

    private static final String TAG = "VoiceAssistant";

    /**
     * Instance of the system's voice assistant
     */
    private TextToSpeech textToSpeechSystem;

    /**
     * Variable to check if Voice Assistant is ready or not
     */
    private boolean isReady;

    /**
     * Variable to check is the Voice Assistant is enabled or not
     */
    private boolean voiceAssistanceEnabled = true;


    /**
     * Engine setup is asynchronous. speak() does nothing until onInit reports SUCCESS, and any
     * other status leaves it disabled for good.
     */
    public VoiceAssistant(Context context) {
        textToSpeechSystem = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    isReady = true;
                }
            }
        });
    }

    /**
     * Speak the content passed to it
     *
     * @param content String to speak
     */
    public void speak(String content) {
        // Every utterance from this instance shares the same id.
        String utteranceId = hashCode() + "";

        if (isReady && voiceAssistanceEnabled) {

            // QUEUE_ADD appends after speech already queued instead of interrupting it. Text given
            // while not ready or disabled is dropped.
            textToSpeechSystem.speak(content, TextToSpeech.QUEUE_ADD, null, utteranceId);
        }


    }

    /**
     * Only affects later speak() calls. Queued speech keeps playing.
     */
    public void setStatus(boolean active) {
        voiceAssistanceEnabled = active;
    }

    /**
     * Releases the speech engine and its service connection; the assistant speaks no more.
     */
    public void shutdown() {
        textToSpeechSystem.shutdown();
    }


}
