/*
 * Inspector setting that ignores its source and any config applied to it, and always reports
 * itself as the default.
 */
package app.ads.client;

import settings.SettingsSource;

public final class NullAdInspectorSetting extends InspectorSettingBase {
    public NullAdInspectorSetting(SettingsSource source) {
    }

    @Override
    public final void applyConfig(InspectorConfig config) {
    }

    @Override
    public final boolean isDefault() {
        return true;
    }
}
