package library.common.other;

/**
 * Shared keys and codes of the library screens.
 */
public class Constants {

    /**
     * Preference key of the chosen project's id.
     */
    public static final String PROJECTID_ID = "projectId";

    /**
     * Kinds of notice list the server pages through; getType() is the code sent.
     */
    public enum FirstType {
        NOTICE("1"), ANNOUNCEMENT("2");

        private final String type;

        FirstType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
