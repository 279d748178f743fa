/*
 * Lets IdEntityDao read and set the key of any key-only entity without knowing its type.
 */
package com.zaltavia.module_db.entity;

/** An entity whose only column is its key. */
public interface IdEntity {
    Long getId();

    void setId(Long id);
}
