/*
 * Immutable Flag value whose getters return the key, value, visibility and enabled state given to
 * the constructor.
 */
package dataimpl;

import data.Flag;

public class FlagEntry implements Flag {

    public final String key;
    public final String value;
    public final boolean visible;
    public final boolean enabled;

    /**
     * Parameters come in the order name, value, visibility, enabled. ModelFactory.createEntry
     * passes the uuid as the name and true as the enabled state whenever it returns.
     */
    public FlagEntry(
        final String optionName,
        final String optionValue,
        final boolean visibility,
        final boolean enabledState) {

        key = optionName;
        value = optionValue;
        visible = visibility;
        enabled = enabledState;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }
}
