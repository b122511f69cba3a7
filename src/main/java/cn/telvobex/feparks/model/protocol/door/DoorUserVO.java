/*
 * Stores a username and password given to the constructor, with no getters or setters in the
 * class.
 */
package cn.telvobex.feparks.model.protocol.door;

public class DoorUserVO {
    private String username;
    private String password;

    public DoorUserVO(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
