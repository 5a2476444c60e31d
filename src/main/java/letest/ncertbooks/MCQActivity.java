/*
 * Keeps an MCQ screen tied to the application's network monitoring. onCreate records it as the
 * current activity, registers network callbacks and checks the connection, loading the shared
 * configuration when online and not yet loaded.
 */
package letest.ncertbooks;

import android.os.Bundle;

import com.config.util.ConfigUtil;

import base.BaseMcqActivity;

/**
 * Registers network monitoring when created and unregisters it in finish, or in onDestroy when the
 * screen is destroyed without finish (for example on rotation).
 */
public class MCQActivity extends BaseMcqActivity {

  @Override
  public void finish() {
    unregisterReceiverCallBacks();
    super.finish();
  }

  @Override
  protected void onDestroy() {
    unregisterReceiverCallBacks();
    super.onDestroy();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate, so the application already points at this screen while the base
    // class creates it.
    McqApplication.getInstance().setCurrentActivity(this);

    super.onCreate(savedInstanceState);
    registerReceiverCallBacks();
    checkConnection();
  }

  private void registerReceiverCallBacks() {
    try {
      // A failure here is printed and swallowed, so onCreate still reaches checkConnection.
      McqApplication.getInstance().getConfigManager().getNetworkMonitor().register(this);
      McqApplication.getInstance().addNetworkCallback();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Both calls do nothing when already unregistered, so finish and onDestroy may both run it.
  private void unregisterReceiverCallBacks() {
    McqApplication.getInstance().removeNetworkCallback();
    if (McqApplication.getInstance().getConfigManager() != null) {
      McqApplication.getInstance().getConfigManager().getNetworkMonitor().unregister(this);
    }
  }

  private void checkConnection() {
    // Three outcomes: online without a loaded configuration starts loadConfig, online with it
    // loaded reports success, and offline reports no connection.
    if (ConfigUtil.isConnected(this)) {
      if (McqApplication.getInstance() != null && (McqApplication.getInstance().getConfigManager() == null ||
          !McqApplication.getInstance()
              .getConfigManager()
              .isConfigLoaded())) {
        showConnectingTextView();
        McqApplication.getInstance().loadConfig();
      } else if (McqApplication.getInstance() != null
          && McqApplication.getInstance().getConfigManager() != null
          && McqApplication.getInstance().getConfigManager().isConfigLoaded()) {
        showSuccessConnectionTextView();
      }
    } else {
      showNotConnectTextView();
    }
  }

  private void showSuccessConnectionTextView() {
  }

  private void showNotConnectTextView() {
  }

  private void showConnectingTextView() {
  }
}
