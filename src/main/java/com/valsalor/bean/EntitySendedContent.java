/*
 * Carries one sent-content summary. The id, count, prompt and project id come in through the
 * constructors, while participant count, name, home and number are filled only through setters.
 * Every value except the id is a String, even counts, so any arithmetic needs parsing by the
 * caller.
 */
package com.valsalor.bean;

//发送完成js体
public class EntitySendedContent {
	/**
	 * Left at 0 by the no-argument and three-argument constructors.
	 */
	private int person_content_id;
	private String person_content_count;
	private String person_content_prompt;
	/**
	 * Held as a String here, unlike the int project id of EntityReleaseRepeat, so matching the two
	 * needs a conversion.
	 */
	private String person_content_project_id;
	private String people; // 参与人数
	
	/**
	 * No constructor sets these three fields; they stay null until their setters run.
	 */
	private String person_content_name;
	private String person_content_home;
	private String person_content_number;
	
	/**
	 * Leaves every String null and the id 0, so all values must then come from setters.
	 */
	public EntitySendedContent(){
		
	}
	public EntitySendedContent(int person_content_id, String person_content_count,
					String person_content_prompt,
					String person_content_project_id) {
		super();
		this.person_content_id = person_content_id;
		this.person_content_count = person_content_count;
		this.person_content_prompt = person_content_prompt;
		this.person_content_project_id = person_content_project_id;
	}
	/**
	 * Same as the four-argument constructor without the id, which therefore stays 0.
	 */
	public EntitySendedContent(String person_content_count,
					String person_content_prompt,
				String person_content_project_id) {
		super();
		this.person_content_count = person_content_count;
		this.person_content_prompt = person_content_prompt;
		this.person_content_project_id = person_content_project_id;
	}
	public String getPeople() {
		return people;
	}
	public String getPerson_content_count() {
		return person_content_count;
	}
	public String getPerson_content_home() {
		return person_content_home;
	}
	public int getPerson_content_id() {
		return person_content_id;
	}
	public String getPerson_content_name() {
		return person_content_name;
	}
	public String getPerson_content_number() {
		return person_content_number;
	}
	public String getPerson_content_project_id() {
		return person_content_project_id;
	}
	public String getPerson_content_prompt() {
		return person_content_prompt;
	}
	public void setPeople(String people) {
		this.people = people;
	}
	public void setPerson_content_count(String person_content_count) {
		this.person_content_count = person_content_count;
	}
	public void setPerson_content_home(String person_content_home) {
		this.person_content_home = person_content_home;
	}
	public void setPerson_content_id(int person_content_id) {
		this.person_content_id = person_content_id;
	}
	public void setPerson_content_name(String person_content_name) {
		this.person_content_name = person_content_name;
	}
	public void setPerson_content_number(String person_content_number) {
		this.person_content_number = person_content_number;
	}
	public void setPerson_content_project_id(String person_content_project_id) {
		this.person_content_project_id = person_content_project_id;
	}
	public void setPerson_content_prompt(String person_content_prompt) {
		this.person_content_prompt = person_content_prompt;
	}
}
