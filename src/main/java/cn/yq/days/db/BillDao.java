/*
 * Data access for Bill rows in the ObjectBox box from DBHelper, shared through one instance
 * reached by get(). The paging and date-range queries are limited to rows whose userId matches
 * AppConstants' current user ID (ignoring case) and return the newest date first. count, getAll
 * and get ignore the user. No method catches exceptions.
 */
package cn.yq.days.db;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.Bill;
import cn.yq.days.model.Bill_;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class BillDao extends BaseDao {

    private BillDao() {
    }

    private Box<Bill> getBox() {
        return DBHelper.get().getBillBox();
    }

    /**
     * Read on every query, so a change of user takes effect on the next call without recreating
     * the DAO.
     */
    private String getUserId() {
        return AppConstants.INSTANCE.getUserID();
    }

    private static class RecordDaoFactory {
        private static final BillDao instance = new BillDao();

        static BillDao getInstance() {
            return instance;
        }
    }

    public static BillDao get() {
        return RecordDaoFactory.getInstance();
    }

    //添加
    public boolean add(Bill information) {
        if (information == null) {
            return false;
        }
        long informationId = getBox().put(information);
        return informationId > 0;
    }

    public boolean update(Bill information) {
        long informationId = getBox().put(information);
        return informationId > 0;
    }

    //删除
    public boolean remove(long informationId) {
        return getBox().remove(informationId);
    }

    public boolean remove(Bill information) {
        return getBox().remove(information);
    }

    //获取数量
    public long count() {
        return getBox().count();
    }


    //获取全部账目记录
    public List<Bill> getAll() {
        Box<Bill> box = getBox();
        List<Bill> list = box.getAll();
        return list;
    }

    public Bill get(long id) {
        Box<Bill> box = getBox();
        return box.get(id);
    }

    /**
     * pageIndex starts at 1: with pageIndex 3 and pageSize 20 the offset is (3-1)*20 = 40, so rows
     * 41 to 60 of the user's bills by descending date come back.
     */
    public List<Bill> queryByPageIndex(int pageIndex, int pageSize) {
        int offSet = (pageIndex - 1) * pageSize;
        Box<Bill> box = getBox();
        QueryBuilder<Bill> queryBuilder = box.query()
                .equal(Bill_.userId, getUserId(), getOrderCase());   //用户ID


        queryBuilder.orderDesc(Bill_.date);
        List<Bill> list = queryBuilder.build().find(offSet, pageSize);

        return list;
    }

    /**
     * between includes both endpoints, so a bill dated exactly startTime or endTime is returned.
     */
    public List<Bill> queryByTime(long startTime, long endTime) {

        Box<Bill> box = getBox();
        QueryBuilder<Bill> queryBuilder = box.query()
                .equal(Bill_.userId, getUserId(), getOrderCase())   //用户ID
                .between(Bill_.date, startTime, endTime);

        queryBuilder.orderDesc(Bill_.date);
        List<Bill> list = queryBuilder.build().find();

        return list;
    }

    /**
     * 查询 某段时间内 所有收入记录
     */
    public List<Bill> queryShouRuByTime(long startDate, long endDate) {

        Box<Bill> box = getBox();
        QueryBuilder<Bill> queryBuilder = box.query()
                .equal(Bill_.userId, getUserId(), getOrderCase())   //用户ID
                .equal(Bill_.type, 2L)
                .between(Bill_.date, startDate, endDate);

        queryBuilder.orderDesc(Bill_.date);
        List<Bill> list = queryBuilder.build().find();

        return list;
    }

    /**
     * 查询 某段时间内 所有支出记录
     */
    public List<Bill> queryZhiChuByTime(long startDate, long endDate) {

        Box<Bill> box = getBox();
        QueryBuilder<Bill> queryBuilder = box.query()
                .equal(Bill_.userId, getUserId(), getOrderCase())   //用户ID
                .equal(Bill_.type, 1L)
                .between(Bill_.date, startDate, endDate);

        queryBuilder.orderDesc(Bill_.date);
        List<Bill> list = queryBuilder.build().find();

        return list;
    }
}
