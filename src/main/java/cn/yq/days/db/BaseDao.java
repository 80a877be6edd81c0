/*
 * Shared base that gives DAO subclasses case-insensitive string matching for queries.
 */
package cn.yq.days.db;

import io.objectbox.query.QueryBuilder;

public class BaseDao {

    public final QueryBuilder.StringOrder getOrderCase() {
        return QueryBuilder.StringOrder.CASE_INSENSITIVE;
    }

}
