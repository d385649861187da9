/*
 * Mutable person record rebuilt from a Bundle, whose identity rests on key. When either key is
 * set, equals and hashCode use the key alone; when both keys are null, they fall back to the name
 * text, the uri and both flags.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class Person {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean isBot;
    public boolean isImportant;

    public static Person fromBundle(Bundle bundle) {
        CharSequence name = bundle.getCharSequence("name");
        IconCompat icon = null;
        Bundle iconBundle = bundle.getBundle("icon");
        if (iconBundle != null) {
            icon = IconCompat.createFromBundle(iconBundle);
        }
        String uri = bundle.getString("uri");
        String key = bundle.getString("key");
        // Missing boolean entries read as false, and a missing icon bundle leaves icon null
        // without calling createFromBundle.
        boolean isBot = bundle.getBoolean("isBot");
        boolean isImportant = bundle.getBoolean("isImportant");
        Person person = new Person();
        person.name = name;
        person.icon = icon;
        person.uri = uri;
        person.key = key;
        person.isBot = isBot;
        person.isImportant = isImportant;
        return person;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Person)) {
            return false;
        }
        Person person = (Person) obj;
        String key = this.key;
        String otherKey = person.key;
        // For example, keys "a" and null are unequal even if every other field matches, because
        // the key branch compares "a" with null.
        if (key == null && otherKey == null) {
            return Objects.equals(Objects.toString(this.name), Objects.toString(person.name)) && Objects.equals(this.uri, person.uri) && Boolean.valueOf(this.isBot).equals(Boolean.valueOf(person.isBot)) && Boolean.valueOf(this.isImportant).equals(Boolean.valueOf(person.isImportant));
        }
        return Objects.equals(key, otherKey);
    }

    public int hashCode() {
        // Mirrors equals: the key's hash when a key is present, otherwise a hash of the same four
        // fallback fields, so equal persons hash alike.
        String key = this.key;
        if (key != null) {
            return key.hashCode();
        }
        return Objects.hash(Objects.toString(this.name), this.uri, Boolean.valueOf(this.isBot), Boolean.valueOf(this.isImportant));
    }
}
