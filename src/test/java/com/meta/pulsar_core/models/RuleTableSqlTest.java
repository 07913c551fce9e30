/*
 * Checks the key and generated SQL of each rule-table row class through the SelfConcatenatePkId
 * type. getId joins the key fields with underscores, and the insert, update and select statements
 * single-quote string values with apostrophes doubled. View classes have keys but give empty
 * strings for all three statements, and Rule_Users survives a round trip through its JSON form.
 */
package com.meta.pulsar_core.models;

import static org.junit.jupiter.api.Assertions.*;

import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * Keys joined with "_" and apostrophes doubled in the rule tables' SQL.
 */
public class RuleTableSqlTest {

	/**
	 * Checks shape rather than full text. The insert must start with the table name and a column
	 * list, and both insert and update must contain the escaped value in quotes. The update must
	 * end with the key filter, and the select is compared whole. id is the key as it appears in
	 * SQL, already escaped.
	 */
	static void assertSql(SelfConcatenatePkId row, String table, String id, String escaped) {
		assertTrue(row.getSqlInsertById().startsWith("INSERT INTO " + table + "("), row.getSqlInsertById());
		assertTrue(row.getSqlInsertById().contains("'" + escaped + "'"), row.getSqlInsertById());
		assertTrue(row.getSqlUpdateById().contains("'" + escaped + "'"), row.getSqlUpdateById());
		assertTrue(row.getSqlUpdateById().endsWith("where Id = '" + id + "'"), row.getSqlUpdateById());
		assertEquals("select * from " + table + " where Id = '" + id + "'", row.getSqlSelectAllById());
	}

	@Test
	void keysAndEscapedStatements() {
		Recipients recipients = new Recipients();
		recipients.Type = 2;
		recipients.TypeId = "u1";
		recipients.Name = "O'Neil";
		// Type 2 and TypeId u1 give 2_u1, the same string used later as a RecipientId.
		assertEquals("2_u1", recipients.getId());
		assertSql(recipients, "Recipients", "2_u1", "O''Neil");

		Rules rules = new Rules();
		rules.Type = 3;
		rules.RccpId = 42;
		rules.Name = "Bob's rule";
		assertEquals("3_42", rules.getId());
		assertSql(rules, "Rules", "3_42", "Bob''s rule");

		Rule_Users users = new Rule_Users();
		users.Type = 2;
		users.TypeId = "abc";
		users.RuleId = "r9";
		users.Params = "{\"note\":\"it's\"}";
		assertEquals("2_abc_r9", users.getId());
		assertSql(users, "Rule_Users", "2_abc_r9", "{\"note\":\"it''s\"}");

		Rule_Actions actions = new Rule_Actions();
		actions.RuleUserId = "2_abc_r9";
		actions.Gateway = 4;
		actions.TemplateId = "t'1";
		// RuleUserId 2_abc_r9 and Gateway 4 give 2_abc_r9_4, so an action's key extends its
		// rule-user key.
		assertEquals("2_abc_r9_4", actions.getId());
		assertSql(actions, "Rule_Actions", "2_abc_r9_4", "t''1");

		RuleAction_Recipients actionRecipients = new RuleAction_Recipients();
		actionRecipients.RuleActionId = "a'1";
		actionRecipients.RecipientId = "2_u1";
		// getId returns the key unescaped, yet the SQL filter holds a''1_2_u1, so doubling is
		// applied when the statement is built, to the key as well as to values.
		assertEquals("a'1_2_u1", actionRecipients.getId());
		assertSql(actionRecipients, "RuleAction_Recipients", "a''1_2_u1", "a''1");

		Templates templates = new Templates();
		templates.RccpId = "T7";
		templates.TemplateContent = "Hi, it's full";
		assertEquals("T7", templates.getId());
		assertSql(templates, "Templates", "T7", "Hi, it''s full");
	}

	@Test
	void viewsHaveKeysAndNoSql() {
		AreaBranchLinkage linkage = new AreaBranchLinkage();
		linkage.BranchId = 12;
		linkage.AreaId = 3;
		assertEquals("12_3", linkage.getId());

		RuleActionOutputRecipientView view = new RuleActionOutputRecipientView();
		view.UserGroupId = 1;
		view.UserId = 2;
		view.Granularity = 3;
		view.DataID = 4;
		view.BranchId = 5;
		view.RecipientId = "r6";
		assertEquals("1_2_3_4_5_r6", view.getId());

		// Views yield no statement text at all, only a key.
		for (SelfConcatenatePkId row : new SelfConcatenatePkId[] { linkage, view }) {
			assertEquals("", row.getSqlSelectAllById());
			assertEquals("", row.getSqlUpdateById());
			assertEquals("", row.getSqlInsertById());
		}
	}

	@Test
	void ruleUsersJsonRoundTrip() throws Exception {
		Rule_Users users = new Rule_Users();
		users.Type = 2;
		users.TypeId = "abc";
		users.RuleId = "r9";
		users.Params = "{\"limit\":10}";
		users.RuleTriggerConditionId = 5;
		// The JSON form carries the computed key under Id next to the fields, and fromJSON
		// restores every field checked below, including the Params JSON text kept as a string.
		JSONObject jo = users.toJSON();
		assertEquals("2_abc_r9", jo.get("Id"));

		Rule_Users copy = Rule_Users.fromJSON(jo);
		assertEquals("2_abc_r9", copy.getId());
		assertEquals(2, copy.Type);
		assertEquals("abc", copy.TypeId);
		assertEquals("r9", copy.RuleId);
		assertEquals(users.Params, copy.Params);
		assertEquals(5, copy.RuleTriggerConditionId);
	}
}
