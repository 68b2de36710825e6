/*
 * Checks an order whose item list is being replaced. The id is required, all header fields and the
 * client must be empty, and one to 500 items are checked each under the MERGE group.
 */
package org.miritix.example.knockout.validation;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.knockout.domain.Order;
import org.miritix.example.knockout.domain.OrderItem;
import org.miritix.validation.Groups;

@Component
@Scope("prototype")
public class OrderUpdateItemsValidator
		extends HandyValidator<Order> {
	@SuppressWarnings("unchecked")
	@Override
	public void validate(Object state) {
		Order target = self.getTarget();
		
		self.field("id", target.getId());
		// The id selects the stored order that OrderService loads and copies onto.
		self.required(Errors.MUST_BE_ID);
		
		// Header fields must be absent, so this request carries only the id and items.
		self.missing("createdOn", target.getCreatedOn()); 
		self.missing("shipAddress", target.getShipAddress()); 
		self.missing("shipCity", target.getShipCity());
		self.missing("shipCountry", target.getShipCountry()); 
		self.missing("shipZip", target.getShipZip()); 
		self.missing("total", target.getTotal()); 
			
		self.field("orderItems", target.getOrderItems());
		self.required();
		self.mustHaveCountBetween(1, 500, Errors.WRONG_COUNT);
		// Items use the MERGE group, so each may have an id or not. Unlike OrderSaveValidator, no
		// stop() call comes before the nested checks.
		self.nestedList(OrderItem.class, Groups.MERGE.class, null);		

		self.missing("client", target.getClient()); 
	}
}
