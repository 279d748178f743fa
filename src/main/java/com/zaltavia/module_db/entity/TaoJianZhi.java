/*
 * Entity of TaoJianZhiDao; the nullable id is all it holds, null until IdEntityDao writes back the
 * key assigned on insert.
 */
package com.zaltavia.module_db.entity;

/** A row of the TaoJianZhi table; nothing in the app reads more than its key. */
public class TaoJianZhi implements IdEntity {
    private Long id;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }
}
