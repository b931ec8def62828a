/*
 * Empty class; DnsResolver posts an instance of it as an EventBus event.
 */
package app.entity;

public class BaseEntity {
}
