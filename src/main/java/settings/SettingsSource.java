package settings;

/** Where the ads client's settings come from. */
public interface SettingsSource {
}
