// Stand-in for the Crisp chat SDK (no chat service here): keeps the user and session data the app sets.
package im.crisp.sdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data stays in memory; ui.CrispFragment shows it. The getters are stand-in only.
 */
public final class Crisp {

    private Crisp() {
    }

    public static final class User {

        private static String email;
        private static String nickname;
        private static String phone;
        private static String avatar;

        private User() {
        }

        public static synchronized void setEmail(String email) {
            User.email = email;
        }

        public static synchronized void setNickname(String nickname) {
            User.nickname = nickname;
        }

        public static synchronized void setPhone(String phone) {
            User.phone = phone;
        }

        /**
         * @param avatar the URL of the user's picture
         */
        public static synchronized void setAvatar(String avatar) {
            User.avatar = avatar;
        }

        public static synchronized String getEmail() {
            return email;
        }

        public static synchronized String getNickname() {
            return nickname;
        }

        public static synchronized String getPhone() {
            return phone;
        }

        public static synchronized String getAvatar() {
            return avatar;
        }
    }

    public static final class Session {

        private static final Map<String, String> data = new LinkedHashMap<>();
        private static final List<String> segments = new ArrayList<>();

        private Session() {
        }

        /**
         * A later value for the same key replaces the earlier one.
         */
        public static synchronized void setData(String key, String value) {
            data.put(key, value);
        }

        /**
         * Replaces the session's segments.
         */
        public static synchronized void setSegments(String... segments) {
            Session.segments.clear();
            Session.segments.addAll(Arrays.asList(segments));
        }

        /**
         * @return a copy of the session data, in the order the keys were first set
         */
        public static synchronized Map<String, String> getData() {
            return new LinkedHashMap<>(data);
        }

        public static synchronized List<String> getSegments() {
            return new ArrayList<>(segments);
        }
    }
}
