/*
 * A playback clock giving position in microseconds and Payload playback parameters.
 */
package app.counter;

import core.Payload;

public interface MediaClock {

  void setPlaybackParameters(Payload playbackParameters);

  boolean hasSkippedSilenceSinceLastCall();

  long getPositionUs();

  Payload getPlaybackParameters();
}
