/*
 * Empty class with no fields or methods.
 */
package app.entity;

public class BaseModel {
}
