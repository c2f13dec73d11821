/*
 * Lists the three interface languages offered, each pairing a short language code with a display
 * label written in that language.
 */
package online.garvira.vpn.data.local;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppLanguage {
    RU("ru", "Русский"),
    EN("en", "English"),
    ZH("zh", "中文");
    /**
     * Built once at class load from values(), so entries keep declaration order: RU, EN, ZH.
     */
    private static final EnumEntries<AppLanguage> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;
    private final String label;
    AppLanguage(String code, String label) {
        this.code = code;
        this.label = label;
    }
    public static EnumEntries<AppLanguage> getEntries() { return $ENTRIES; }
    public String getCode() { return code; }
    public String getLabel() { return label; }
}
