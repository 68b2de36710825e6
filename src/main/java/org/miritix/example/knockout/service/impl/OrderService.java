/*
 * Implements order reads and writes over the order DAO. Reads filter DAO results through the
 * mapper at different levels. Writes validate first: save maps and stamps the new order, while
 * update and updateItems load the stored order, copy the incoming fields onto it and update that
 * loaded instance.
 */
package org.miritix.example.knockout.service.impl;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.miritix.IMapper;
import org.miritix.example.knockout.dao.IOrderDao;
import org.miritix.example.knockout.domain.Order;
import org.miritix.example.knockout.service.IOrderService;
import org.miritix.validation.Groups;
import org.miritix.validation.IValidationContext;

@Service
public class OrderService extends ServiceBase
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
    	// Lists use level 30; single-order reads use 40 in get and 50 in getFull, though both load
    	// the same entity.
    	return mapper.filterList(items, Order.class, (byte) 30);
	}
    
	@Override
	public Order get(int id) {
		Order item = orderDao.getById(id);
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
    	// The creation time is set after mapping, so it replaces anything mapping left in
    	// createdOn.
    	item.setCreatedOn(new Date());

		orderDao.save(item);
    }
	
    @Override
    public void update(Order item) {
    	validator.assertValid(item, Order.class, Groups.UPDATE.class);
		
    	// The stored order is loaded and changed in place, so the object passed to the DAO's
    	// update is the loaded one, not the caller's.
    	Order existing = orderDao.load(item.getId());
    	mapper.mapTo(item, existing, Order.class);
		orderDao.update(existing);
    }
	
    @Override
    public void updateItems(Order item) {
    	// Same load-copy-update flow as update; only the validation group differs (UPDATE_A
    	// instead of UPDATE).
    	validator.assertValid(item, Order.class, Groups.UPDATE_A.class);

    	Order existing = orderDao.load(item.getId());
    	mapper.mapTo(item, existing, Order.class);
		orderDao.update(existing);
    }
}
