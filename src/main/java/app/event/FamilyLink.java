/*
 * A plain mutable holder that pairs a public integer id with a name.
 */
package app.event;

public class FamilyLink {
    public int id;
    public String name;
}
