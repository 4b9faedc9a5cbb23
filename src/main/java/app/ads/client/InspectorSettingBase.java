package app.ads.client;

/** A setting of the ad inspector. */
public abstract class InspectorSettingBase {
    public abstract void applyConfig(InspectorConfig config);

    /**
     * Tells whether the setting has its default value.
     */
    public abstract boolean isDefault();
}
