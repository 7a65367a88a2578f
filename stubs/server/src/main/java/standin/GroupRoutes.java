// Stand-in backend: the business (company) and family profile endpoints of the stand-in REST API (create, update, add member, leave, delete) and their invites.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.Store.Group;
import standin.Store.User;

final class GroupRoutes {

    private final Store store;

    GroupRoutes(Store store) {
        this.store = store;
    }

    Response handle(Call c) {
        if (c.is("POST", "companies/create")) {
            Group group = newGroup(c.user, "Company");
            applyCompany(group, c.json(), true);
            invite(group, c.json());
            store.groups.put(group.id, group);
            return Json.success("COMPANYCREATED", groupJson(group));
        } else if (c.is("POST", "families/create")) {
            Group group = newGroup(c.user, "Family");
            invite(group, c.json());
            store.groups.put(group.id, group);
            return Json.success("FAMILYCREATED", groupJson(group));
        } else if (c.is("PUT", "companies/*")) {
            Group group = owned(c.user, c.param(0), "Company");
            JsonObject update = Json.child(c.json(), "updateParams");
            if (update == null) {
                throw new Call.Failure(400, "WRONGINPUT");
            }
            applyCompany(group, update, false);
            return Json.success("COMPANYUPDATED", groupJson(group));
        } else if (c.is("POST", "companies/*/addMember")) {
            Group group = owned(c.user, c.param(0), "Company");
            addMember(group, c.required("inviteePhone"));
            return Json.success("MEMBERADDED", groupJson(group));
        } else if (c.is("POST", "families/*/addMember")) {
            Group group = owned(c.user, c.param(0), "Family");
            addMember(group, c.required("inviteePhone"));
            return Json.success("MEMBERADDED", groupJson(group));
        } else if (c.is("DELETE", "companies/*/leave")) {
            return leave(c.user, c.param(0), "Company");
        } else if (c.is("DELETE", "families/*/leave")) {
            return leave(c.user, c.param(0), "Family");
        } else if (c.is("DELETE", "companies/*")) {
            return delete(c.user, c.param(0), "Company");
        } else if (c.is("DELETE", "families/*")) {
            return delete(c.user, c.param(0), "Family");
        }
        return null;
    }

    /**
     * BusinessProfileData or FamilyProfileData as the app reads them.
     */
    static JsonObject groupJson(Group group) {
        List<JsonObject> members = new ArrayList<>();
        for (Store.Member member : group.members) {
            members.add(Json.obj("phone", member.phone, "accepted", member.accepted));
        }
        if (group.kind.equals("Family")) {
            return Json.obj("_id", group.id, "owner", group.owner.phone, "members", members);
        }
        return Json.obj(
                "_id", group.id,
                "companyName", group.companyName,
                "legalName", group.legalName,
                "legalAddress", group.legalAddress,
                "taxOffice", group.taxOffice,
                "taxNumber", group.taxNumber,
                "workEmail", group.workEmail,
                "reportingInterval", group.reportingInterval,
                "owner", group.owner.phone,
                "members", members);
    }

    static boolean isMember(Group group, User user) {
        for (Store.Member member : group.members) {
            if (member.accepted && member.phone.equals(user.phone)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The profile with the id if the rider owns it or is a member of it; otherwise null.
     */
    static Group accessible(Store store, User user, String id) {
        Group group = id == null ? null : store.groups.get(id);
        return group != null && (group.owner == user || isMember(group, user)) ? group : null;
    }

    private Group newGroup(User owner, String kind) {
        Group group = new Group();
        group.id = store.newId();
        group.kind = kind;
        group.owner = owner;
        return group;
    }

    private Group owned(User user, String id, String kind) {
        Group group = store.groups.get(id);
        if (group == null || group.owner != user || !group.kind.equals(kind)) {
            throw new Call.Failure(404, "NOPROFILE");
        }
        return group;
    }

    /**
     * Copies the company fields given; on creation every one of them is required.
     */
    private void applyCompany(Group group, JsonObject data, boolean creating) {
        String[] keys = {"companyName", "legalName", "legalAddress", "taxOffice", "taxNumber", "workEmail"};
        String[] values = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            String value = Json.str(data, keys[i]);
            values[i] = value == null ? null : value.trim();
            if ((values[i] != null && values[i].isEmpty()) || (creating && values[i] == null)) {
                throw new Call.Failure(400, "WRONGINPUT");
            }
        }
        if (values[5] != null && !values[5].matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        Double interval = Json.num(data, "reportingInterval");
        if (interval != null && (interval < 0 || interval > 3 || interval != Math.floor(interval))) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        group.companyName = values[0] != null ? values[0] : group.companyName;
        group.legalName = values[1] != null ? values[1] : group.legalName;
        group.legalAddress = values[2] != null ? values[2] : group.legalAddress;
        group.taxOffice = values[3] != null ? values[3] : group.taxOffice;
        group.taxNumber = values[4] != null ? values[4] : group.taxNumber;
        group.workEmail = values[5] != null ? values[5] : group.workEmail;
        if (interval != null) {
            group.reportingInterval = interval.intValue();
        }
    }

    /**
     * Adds each phone of "invitees" as a member waiting for the invite to be accepted.
     */
    private void invite(Group group, JsonObject data) {
        JsonArray invitees = Json.list(data, "invitees");
        if (invitees != null) {
            for (JsonElement invitee : invitees) {
                if (invitee.isJsonPrimitive() && !invitee.getAsString().trim().isEmpty()) {
                    addMember(group, invitee.getAsString().trim());
                }
            }
        }
    }

    /**
     * The phone becomes a member once the invite sent to it is accepted.
     */
    private void addMember(Group group, String phone) {
        if (phone.equals(group.owner.phone)) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        for (Store.Member member : group.members) {
            if (member.phone.equals(phone)) {
                return;
            }
        }
        Store.Member member = new Store.Member();
        member.phone = phone;
        group.members.add(member);
        Store.Invite invite = new Store.Invite();
        invite.code = store.newToken();
        invite.group = group;
        invite.phone = phone;
        store.invites.put(invite.code, invite);
    }

    private Response leave(User user, String id, String kind) {
        Group group = store.groups.get(id);
        if (group == null || !group.kind.equals(kind) || !isMember(group, user)) {
            throw new Call.Failure(404, "NOPROFILE");
        }
        group.members.removeIf(member -> member.phone.equals(user.phone));
        if (id.equals(user.defaultProfileId)) {
            user.defaultProfile = "Rider";
            user.defaultProfileId = null;
        }
        return Json.success("PROFILELEFT");
    }

    /**
     * Deletes the profile with the cards that paid for it; its members' rides go back to their
     * own profiles.
     */
    private Response delete(User user, String id, String kind) {
        owned(user, id, kind);
        store.groups.remove(id);
        store.cards.removeIf(card -> id.equals(card.profileId));
        for (User rider : store.users.values()) {
            if (id.equals(rider.defaultProfileId)) {
                rider.defaultProfile = "Rider";
                rider.defaultProfileId = null;
            }
        }
        return Json.success("PROFILEDELETED");
    }
}
