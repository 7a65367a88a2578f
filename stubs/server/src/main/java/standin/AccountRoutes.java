// Stand-in backend: the rider account endpoints of the stand-in REST API (phone, SMS code, password, social and Turkcell sign-in, profile, photo, profile switch, invites).
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import standin.Store.User;

final class AccountRoutes {

    private final Store store;

    AccountRoutes(Store store) {
        this.store = store;
    }

    /**
     * The calls a rider makes before having a token.
     */
    static boolean isPublic(String path) {
        return path.startsWith("riders/phone/")
                || path.startsWith("riders/password/")
                || path.equals("riders/profile/add")
                || path.equals("riders/email/add")
                || path.equals("riders/social/check")
                || path.startsWith("riders/login/")
                || path.equals("riders/turkcell/reg")
                || path.startsWith("users/password/reset/");
    }

    Response handle(Call c) {
        if (c.is("POST", "riders/phone/check")) {
            return checkPhone(c);
        } else if (c.is("POST", "riders/phone/verify")) {
            return verifyPhone(c);
        } else if (c.is("POST", "riders/phone/resendcode")) {
            User user = existing(c.required("loginPhoneNo"));
            store.sendSmsCode(user.phone);
            return Json.success("SMSSENT");
        } else if (c.is("POST", "riders/profile/add")) {
            User user = registering(c);
            user.firstName = c.required("fname");
            user.lastName = c.required("lname");
            return Json.success("PROFILEADDED");
        } else if (c.is("POST", "riders/email/add")) {
            User user = registering(c);
            user.email = freeEmail(c.required("email"), user);
            return Json.success("EMAILADDED");
        } else if (c.is("POST", "riders/password/add")) {
            User user = registering(c);
            user.password = c.required("password");
            return Json.success("PASSWORDADDED", Json.obj("token", store.signIn(user)));
        } else if (c.is("POST", "riders/password/check")) {
            return checkPassword(c);
        } else if (c.is("POST", "riders/social/check")) {
            return checkSocial(c);
        } else if (c.is("POST", "riders/login/facebook")) {
            return socialLogin(c.required("facebookId"), true);
        } else if (c.is("POST", "riders/login/google")) {
            return socialLogin(c.required("googleId"), false);
        } else if (c.is("POST", "riders/turkcell/reg")) {
            return turkcellRegistration(c);
        } else if (c.is("POST", "users/password/reset/request")) {
            User user = store.byEmail(c.required("email"));
            if (user == null) {
                throw new Call.Failure(404, "NOEMAIL");
            }
            store.resetTokens.put(store.newToken(), user.email);
            return Json.success("RESETEMAILSENT");
        } else if (c.is("POST", "users/password/reset/checkToken")) {
            String email = store.resetTokens.get(c.required("passwordResetToken"));
            if (email == null) {
                throw new Call.Failure(400, "BADTOKEN");
            }
            return Json.success("TOKENOK", email);
        } else if (c.is("POST", "users/password/reset/update")) {
            return resetPassword(c);
        } else if (c.is("GET", "riders/profile")) {
            return Json.success("RIDERPROFILE", userJson(c.user));
        } else if (c.is("PUT", "users/update")) {
            return updateField(c);
        } else if (c.is("PUT", "users/password/update")) {
            if (c.user.password == null || !c.user.password.equals(c.str("oldPassword"))) {
                throw new Call.Failure(400, "WRONGPASSWORD");
            }
            c.user.password = c.required("newPassword");
            return Json.success("PASSWORDUPDATED");
        } else if (c.is("PUT", "users/upload/photo")) {
            return uploadPhoto(c);
        } else if (c.is("GET", "users/jwt/check")) {
            return Json.success("VALIDTOKEN", Json.obj("_id", c.user.id));
        } else if (c.is("PUT", "users/switchProfile")) {
            return switchProfile(c);
        } else if (c.is("GET", "users/accept/*")) {
            return acceptInvite(c.user, c.param(0));
        }
        return null;
    }

    /**
     * RIDEROK for a verified rider with a password; otherwise an SMS code goes out, with
     * PHONENOTVERIFIED (an error) for a known phone not yet verified and VERIFYPHONE for the rest.
     */
    private Response checkPhone(Call c) {
        String phone = c.required("loginPhoneNo");
        User user = store.byPhone(phone);
        if (user != null && user.verified && user.password != null) {
            return Json.success("RIDEROK", Json.obj("loginPhoneNo", phone));
        }
        boolean known = user != null;
        if (user == null) {
            user = store.newUser(phone);
        }
        if (c.str("countryCode") != null) {
            user.countryCode = c.str("countryCode");
            user.countryName = c.str("countryName");
        }
        user.deviceId = deviceId(c);
        store.sendSmsCode(phone);
        if (known && !user.verified) {
            throw new Call.Failure(400, "PHONENOTVERIFIED");
        }
        return Json.success("VERIFYPHONE", Json.obj("loginPhoneNo", phone));
    }

    /**
     * The code names the phone it was sent to. A complete account (or a social sign-up) signs
     * in; otherwise the answer names the next sign-up step.
     */
    private Response verifyPhone(Call c) {
        String code = c.required("phoneVerificationCode");
        String phone = null;
        for (Map.Entry<String, String> sent : store.smsCodes.entrySet()) {
            if (sent.getValue().equals(code)) {
                phone = sent.getKey();
            }
        }
        User user = store.byPhone(phone);
        if (user == null) {
            throw new Call.Failure(400, "WRONGVCODE");
        }
        store.smsCodes.remove(phone);
        user.verified = true;
        boolean social = Json.bool(c.json(), "isSocialLogin") && (user.facebookId != null || user.googleId != null);
        if (social || (user.firstName != null && user.password != null)) {
            return Json.success("RIDERLOGIN", Json.obj("loginPhoneNo", phone, "token", store.signIn(user)));
        }
        String step;
        if (user.firstName == null && user.email == null && user.password == null) {
            step = "RIGHTVCODE";
        } else if (user.firstName == null) {
            step = "NONAME";
        } else {
            step = "NOPASSWORD";
        }
        return Json.success(step, Json.obj("loginPhoneNo", phone));
    }

    private Response checkPassword(Call c) {
        User user = store.byPhone(c.required("loginPhoneNo"));
        String password = c.str("password");
        if (user == null || !user.verified || user.password == null || !user.password.equals(password)) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        user.deviceId = deviceId(c);
        return Json.success("RIDERLOGIN", Json.obj("loginPhoneNo", user.phone, "token", store.signIn(user)));
    }

    /**
     * Ties a Facebook or Google id to the phone (a new rider if the phone is new), takes over the
     * names and e-mail, and sends an SMS code to prove the phone.
     */
    private Response checkSocial(Call c) {
        String phone = c.required("loginPhoneNo");
        String facebook = c.str("facebook");
        String google = c.str("google");
        if (facebook == null && google == null) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        User user = store.byPhone(phone);
        String email = c.str("email");
        if (email != null && !email.trim().isEmpty()) {
            email = freeEmail(email, user);
        }
        if (user == null) {
            user = store.newUser(phone);
        }
        if (facebook != null) {
            user.facebookId = facebook;
        }
        if (google != null) {
            user.googleId = google;
        }
        if (email != null && !email.trim().isEmpty()) {
            user.email = email.trim();
        }
        if (c.str("fname") != null) {
            user.firstName = c.str("fname");
        }
        if (c.str("lname") != null) {
            user.lastName = c.str("lname");
        }
        if (c.str("countryCode") != null) {
            user.countryCode = c.str("countryCode");
            user.countryName = c.str("countryName");
        }
        user.deviceId = deviceId(c);
        store.sendSmsCode(phone);
        return Json.success("VERIFYPHONE", Json.obj("loginPhoneNo", phone));
    }

    /**
     * RIDERLOGIN with a token for a verified rider holding the id, NEWSREG for an unknown id.
     */
    private Response socialLogin(String id, boolean facebook) {
        for (User user : store.users.values()) {
            if (user.verified && id.equals(facebook ? user.facebookId : user.googleId)) {
                return Json.success("RIDERLOGIN", Json.obj("loginPhoneNo", user.phone, "token", store.signIn(user)));
            }
        }
        return Json.success("NEWSREG");
    }

    /**
     * The operator has proven the number: a rider with a name signs in; a new one signs up when
     * the request carries e-mail and names, and is otherwise asked for them (REG).
     */
    private Response turkcellRegistration(Call c) {
        String phone = c.required("loginPhoneNo");
        User user = store.byPhone(phone);
        if (user == null || user.firstName == null) {
            String email = c.str("email");
            String firstName = c.str("fname");
            String lastName = c.str("lname");
            if (isBlank(email) || isBlank(firstName) || isBlank(lastName)) {
                return Json.success("REG", Json.obj("loginPhoneNo", phone));
            }
            email = freeEmail(email, user);
            if (user == null) {
                user = store.newUser(phone);
            }
            user.email = email;
            user.firstName = firstName.trim();
            user.lastName = lastName.trim();
            user.countryCode = c.str("countryCode");
            user.countryName = c.str("countryName");
        }
        user.verified = true;
        return Json.success("RIDERLOGIN", Json.obj("loginPhoneNo", phone, "token", store.signIn(user)));
    }

    private Response resetPassword(Call c) {
        String email = c.required("email");
        if (!store.resetTokens.containsValue(email)) {
            throw new Call.Failure(400, "BADTOKEN");
        }
        User user = store.byEmail(email);
        user.password = c.required("password");
        store.resetTokens.values().removeIf(email::equals);
        return Json.success("PASSWORDUPDATED");
    }

    private Response updateField(Call c) {
        String name = c.required("fieldName");
        String value = c.required("fieldValue");
        if (name.equals("fname")) {
            c.user.firstName = value;
        } else if (name.equals("lname")) {
            c.user.lastName = value;
        } else if (name.equals("email")) {
            c.user.email = freeEmail(value, c.user);
        } else {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        return Json.success("USERUPDATED");
    }

    /**
     * Keeps the "fileUpload" part of the multipart body and answers the address it is served at.
     */
    private Response uploadPhoto(Call c) {
        String contentType = c.headers.get("Content-Type");
        String boundary = null;
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            for (String parameter : contentType.split(";")) {
                if (parameter.trim().startsWith("boundary=")) {
                    boundary = parameter.trim().substring("boundary=".length()).replace("\"", "");
                }
            }
        }
        if (boundary == null) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        // ISO-8859-1 maps every byte to one char, so the text positions are the byte positions.
        String text = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            if (!head.contains("name=\"fileUpload\"")) {
                continue;
            }
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            if (content.isEmpty()) {
                break;
            }
            c.user.photo = content.getBytes(StandardCharsets.ISO_8859_1);
            c.user.photoType = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    c.user.photoType = line.substring("content-type:".length()).trim();
                }
            }
            c.user.picture = c.origin() + "/media/" + c.user.id + "/" + store.newId();
            return Json.success("PHOTOUPLOADED", c.user.picture);
        }
        throw new Call.Failure(400, "WRONGINPUT");
    }

    private Response switchProfile(Call c) {
        String type = c.required("profileType");
        if (type.equals("Rider")) {
            c.user.defaultProfile = "Rider";
            c.user.defaultProfileId = null;
        } else {
            Store.Group group = GroupRoutes.accessible(store, c.user, c.str("profileId"));
            if (group == null || !group.kind.equals(type)) {
                throw new Call.Failure(404, "NOPROFILE");
            }
            c.user.defaultProfile = group.kind;
            c.user.defaultProfileId = group.id;
        }
        return Json.success("PROFILESWITCHED", Json.obj("defaultProfile", c.user.defaultProfile, "defaultProfileId", c.user.defaultProfileId));
    }

    /**
     * Makes the rider a member of the profile the invite is for.
     */
    private Response acceptInvite(User user, String code) {
        Store.Invite invite = store.invites.get(code);
        if (invite == null || invite.used || !store.groups.containsValue(invite.group)) {
            throw new Call.Failure(404, "BADTOKEN");
        }
        if (invite.group.owner == user) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        Store.Member member = null;
        for (Store.Member candidate : invite.group.members) {
            if (candidate.phone.equals(invite.phone)) {
                member = candidate;
            }
        }
        if (member == null) {
            member = new Store.Member();
            invite.group.members.add(member);
        }
        for (Iterator<Store.Member> others = invite.group.members.iterator(); others.hasNext(); ) {
            Store.Member other = others.next();
            if (other != member && other.phone.equals(user.phone)) {
                others.remove();
            }
        }
        member.phone = user.phone;
        member.accepted = true;
        invite.used = true;
        return Json.success("INVITEACCEPTED", GroupRoutes.groupJson(invite.group));
    }

    /**
     * UserData as the app reads it: own and other family and business profiles included.
     */
    JsonObject userJson(User user) {
        List<Object> families = new ArrayList<>();
        List<Object> companies = new ArrayList<>();
        List<Object> otherFamilies = new ArrayList<>();
        List<Object> otherCompanies = new ArrayList<>();
        for (Store.Group group : store.groups.values()) {
            boolean own = group.owner == user;
            if (!own && !GroupRoutes.isMember(group, user)) {
                continue;
            }
            boolean family = group.kind.equals("Family");
            (own ? (family ? families : companies) : (family ? otherFamilies : otherCompanies)).add(GroupRoutes.groupJson(group));
        }
        return Json.obj(
                "_id", user.id,
                "fname", user.firstName,
                "lname", user.lastName,
                "loginPhoneNo", user.phone,
                "email", user.email,
                "countryCode", user.countryCode,
                "countryName", user.countryName,
                "picture", user.picture,
                "defaultProfile", user.defaultProfile,
                "defaultProfileId", user.defaultProfileId,
                "appVersion", store.appVersion,
                "sharedCode", user.sharedCode,
                "familyProfiles", families,
                "businessProfiles", companies,
                "otherFamilyProfiles", otherFamilies,
                "otherBusinessProfiles", otherCompanies);
    }

    private User existing(String phone) {
        User user = store.byPhone(phone);
        if (user == null) {
            throw new Call.Failure(404, "NOUSER");
        }
        return user;
    }

    /**
     * The rider of a sign-up step: the phone must be verified and the account not yet finished
     * (no password).
     */
    private User registering(Call c) {
        User user = existing(c.required("loginPhoneNo"));
        if (!user.verified) {
            throw new Call.Failure(400, "PHONENOTVERIFIED");
        }
        if (user.password != null) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        return user;
    }

    /**
     * The e-mail, checked to look like one and not to belong to another rider.
     */
    private String freeEmail(String email, User user) {
        String trimmed = email.trim();
        if (!trimmed.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        User holder = store.byEmail(trimmed);
        if (holder != null && holder != user) {
            throw new Call.Failure(400, "EMAILEXISTS");
        }
        return trimmed;
    }

    private static String deviceId(Call c) {
        return Json.str(Json.child(c.json(), "device"), "deviceId");
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
