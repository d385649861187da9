/*
 * Holds two shared regex wrappers: model identifiers (a family name, then two comma-separated
 * numbers of one to three digits) and digit-led versions of up to 40 characters.
 */
package unnamed;

public abstract class DeviceModels {
    public static final RegexWrapper IPHONE_MODEL_PATTERN = new RegexWrapper("(?:iPhone|iPad|iPod)[0-9]{1,3},[0-9]{1,3}");
    public static final RegexWrapper VERSION_PATTERN = new RegexWrapper("[0-9][0-9A-Za-z._-]{0,39}");
}
