// Stand-in for emojicon 1.x (io.github.rockerhieu.emojicon.emoji.Emojicon), written from its callers.
package io.github.rockerhieu.emojicon.emoji;

import java.io.Serializable;

/** One emoji, kept as the text that shows it. */
public class Emojicon implements Serializable {

    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emojicon && emoji.equals(((Emojicon) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }
}
