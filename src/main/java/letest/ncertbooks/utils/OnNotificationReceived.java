package letest.ncertbooks.utils;

/** Told when a notification has arrived and been stored. */
public interface OnNotificationReceived {
  void onNotificationReceived();
}
