/*
 * Contract for a repository that its owner tells to dispose.
 */
package app.base.viewmodel;

public interface IRepository {
    void dispose();
}
