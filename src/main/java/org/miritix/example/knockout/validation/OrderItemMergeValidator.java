/*
 * Checks an order item being merged into an existing order. Its id may be absent or valid, count
 * and price are required and above zero, productId is required, and the back reference to the
 * order must be empty.
 */
package org.miritix.example.knockout.validation;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.knockout.domain.OrderItem;

@Component
@Scope("prototype")
public class OrderItemMergeValidator extends HandyValidator<OrderItem> {
	@Override
	public void validate(Object state) {
		OrderItem target = self.getTarget();
		
		self.field("id", target.getId());
		// A new item has no id and passes; an existing item's id must be a valid id.
		self.requiredIfAssigned(Errors.MUST_BE_ID);
		
		self.field("count", target.getCount());
		self.required(Errors.MUST_BE_NUMBER);
		// An int zero for count and a float zero for price, matching each field's bound.
		self.mustBeGreaterThan(0, Errors.GREATER_ZERO);

		self.field("price", target.getPrice());
		self.required(Errors.MUST_BE_MONEY);
		self.mustBeGreaterThan(0f, Errors.GREATER_ZERO);

		self.field("productId", target.getProductId());
		self.required(Errors.MUST_BE_ID);

		// The parent order must not be sent with the item.
		self.missing("order", target.getOrder());
	}	
}
