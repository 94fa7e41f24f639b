/*
 * An empty class with no fields or methods.
 */
package teldemex.app.foreground.activity.mine;

class EmptyHolder {}
