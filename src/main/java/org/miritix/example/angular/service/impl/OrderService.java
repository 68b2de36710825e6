/*
 * Reads and writes orders through the order DAO, with the inherited mapper shaping results and
 * inputs and the inherited validator checking inputs first. Reads differ only in the mapper level
 * they filter at. Writes either save a new order or load the stored one and map the incoming
 * values onto it before updating.
 */
package org.miritix.example.angular.service.impl;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.miritix.IMapper;
import org.miritix.example.angular.dao.IOrderDao;
import org.miritix.example.angular.domain.Order;
import org.miritix.example.angular.service.IOrderService;
import org.miritix.validation.Groups;
import org.miritix.validation.IValidationContext;

/**
 * Implementation of IOrderService
 *
 */
@Service
public class OrderService
        extends ServiceBase
        implements IOrderService {

    private IOrderDao orderDao;

    @Autowired
    public OrderService(
            IMapper mapper,
            IValidationContext validator,
            IOrderDao orderDao) {

        super(mapper, validator);
        this.orderDao = orderDao;
    }

    @Override
    public List<Order> getByClient(int clientId) {
        List<Order> items = orderDao.getByClient(clientId);
        // filter the returned fields by mapper level
        return mapper.filterList(items, Order.class, (byte) 30);
    }

    @Override
    public Order get(int id) {
        Order item = orderDao.getById(id);
        // Level 40 is used here; getFull loads the same entity but filters at level 50.
        return mapper.filter(item, Order.class, (byte) 40);
    }

    @Override
    public Order getFull(int id) {
        Order item = orderDao.getById(id);
        return mapper.filter(item, Order.class, (byte) 50);
    }

    @Override
    public void save(Order item) {
        validator.assertValid(item, Order.class, Groups.SAVE.class);
        mapper.map(item, Order.class);
        // The creation time is set here, after validation and mapping, so a client never supplies
        // it.
        item.setCreatedOn(new Date());
        orderDao.save(item);
    }

    @Override
    public void update(Order item) {
        validator.assertValid(item, Order.class, Groups.UPDATE.class);
        // The stored order is loaded and the incoming values are mapped onto it, and that loaded
        // instance is what gets updated.
        Order existing = orderDao.load(item.getId());
        mapper.mapTo(item, existing, Order.class);
        orderDao.update(existing);
    }

    @Override
    public void updateItems(Order item) {
        // The steps match update except for the validation group, UPDATE_A instead of UPDATE.
        validator.assertValid(item, Order.class, Groups.UPDATE_A.class);
        Order existing = orderDao.load(item.getId());
        mapper.mapTo(item, existing, Order.class);
        orderDao.update(existing);
    }
}
