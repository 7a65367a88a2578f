/*
 * Plain holder without JSON annotations: each sign-up screen stores its value through a setter,
 * and the email, name and last name are read back through getters. Every field stays null until
 * its screen sets it.
 */
package tr.com.sydenor.yolo.model.source.remote.data;

/**
 * Holds what the Turkcell sign-up screens collect until the registration request is sent.
 */
public class TurkcellRegData {

    private String loginNumber;
    private String email;
    private String name;
    private String lastName;

    public void setLoginNumber(String loginNumber) {
        this.loginNumber = loginNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
