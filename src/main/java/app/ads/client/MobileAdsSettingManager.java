/*
 * Binder interface for global ad settings and startup: initialization with or without a wrapped
 * context, app volume and mute state, app id, package name, plugin name, developer mode,
 * configuration, listeners and the ad inspector. MobileAdsSettingManagerStub maps each of its 18
 * methods to one transaction code.
 */
package app.ads.client;

import android.os.IInterface;

import com.google.android.gms.internal.ads.Sm;
import com.google.android.gms.internal.ads.gl;

import java.util.List;

public interface MobileAdsSettingManager extends IInterface {
  void openAdInspector();
  
  void setAdAppIdWithContext(String appId, wrapper.WrappedObject wrappedContext);
  
  void initialize();
  
  List getTestDeviceList();
  
  void setConfiguration(AdConfiguration configuration);
  
  void setDeveloperMode(boolean enabled);
  
  void setAppIdentifier(String identifier);
  
  void setAppPackageName(String packageName);
  
  void initializeWithContext(wrapper.WrappedObject wrappedContext, String appId);
  
  void setAppMuted(boolean muted);
  
  void setRewardedVideoListener(gl listener);
  
  void setAppVolume(float volume);
  
  String getVersionString();
  
  void setOnAdEventListener(Sm listener);
  
  float getAppVolume();
  
  void setPluginName(String pluginName);
  
  void setOnAdInspectorClosedListener(AdInspectorClosedListener listener);
  
  boolean isAppMuted();
}
