/*
 * Checks an order item inside a new order. It has the same checks as the merge variant, except
 * that the id must be absent.
 */
package org.miritix.example.knockout.validation;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.knockout.domain.OrderItem;

@Component
@Scope("prototype")
public class OrderItemSaveValidator extends HandyValidator<OrderItem> {
	@Override
	public void validate(Object state) {
		OrderItem target = self.getTarget();
		
		// A new item cannot carry an id, unlike the merge validator, which accepts one.
		self.missing("id", target.getId());
		
		self.field("count", target.getCount());
		self.required(Errors.MUST_BE_NUMBER);
		self.mustBeGreaterThan(0, Errors.GREATER_ZERO);

		self.field("price", target.getPrice());
		self.required(Errors.MUST_BE_MONEY);
		self.mustBeGreaterThan(0f, Errors.GREATER_ZERO);

		self.field("productId", target.getProductId());
		self.required(Errors.MUST_BE_ID);

		self.missing("order", target.getOrder());
	}	
}
