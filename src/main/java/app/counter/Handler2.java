package app.counter;

import core.Payload;

public interface Handler2 {

  void accept(Payload msg);

  boolean isReady();

  long getDuration();

  Payload getResult();
}
